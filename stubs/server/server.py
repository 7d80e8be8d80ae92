#!/usr/bin/env python3
"""Stand-in for the MobileAPI server that the app's RetrofitService talks to (the real one can't
be had here). Plain Python 3 standard library; its data comes from seed.json beside it (or the
seed file given) and from what it is sent, kept in memory while it runs.

    python3 stubs/server/server.py PORT [SEED]   # base URL http://127.0.0.1:PORT/MobileAPI/

Every endpoint of RetrofitService is served with the JSON field names the app's models read.
Refusals come back as HTTP 200 with a status other than "success" and a msg, as the app expects.
GET surveys lists what takeAction has stored, and GET downloads each plot download asked for
(village, user, the dateTime it was sent with), so a person or a test can see what arrived.
"""
import email.parser
import email.policy
import json
import os
import random
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

SEED = json.load(open(sys.argv[2] if len(sys.argv) > 2 else
                      os.path.join(os.path.dirname(os.path.abspath(__file__)), 'seed.json')))
LOCK = threading.Lock()
OTPS = {}        # mobile number -> the OTP last issued to it
SURVEYS = []     # what takeAction stored
DOWNLOADS = []   # what getPendingPlots was asked for
TEXT_PARTS = ['userId', 'plotNo', 'dateTime', 'adjoiningPlot', 'fieldDetails', 'remarks',
              'surveyAction', 'surveyDistance', 'latUser', 'lngUser', 'plotCode', 'kms', 'season',
              'areaValid']


def refuse(msg):
    return {'status': 'failure', 'msg': msg}


def user_by(key, value):
    return next((u for u in SEED['users'] if u[key] == value), None)


def plot_json(plot):
    village = next(v for v in SEED['villages'] if v['id'] == plot['villageId'])
    fields = ['pid', 'villageId', 'plotNo', 'khatianNo', 'plotCode', 'totalArea', 'surveryReason',
              'landLatLng']
    return dict({k: plot[k] for k in fields}, district=village['district'],
                tahasil=village['tahasil'], village=village['villageName'], completedStatus=0)


def taken(plot_code):
    return any(s['plotCode'] == plot_code for s in SURVEYS)


def master_data(_):
    return {k: SEED[k] for k in ('districtData', 'blockData', 'societyData')}


def village_list(body):
    user = user_by('userId', body.get('userId'))
    if user is None:
        return []
    return [{'id': v['id'], 'villageName': v['villageName'], 'pid': v['pid'], 'downloadStatus': 0,
             'noOfPlots': str(sum(p['villageId'] == v['id'] for p in SEED['plots']))}
            for v in SEED['villages'] if v['id'] in user['villages']]


def pending_plots(body):
    with LOCK:
        DOWNLOADS.append({k: body.get(k) for k in ('villageId', 'userId', 'dateTime')})
    user = user_by('userId', body.get('userId'))
    if user is None or body.get('villageId') not in user['villages']:
        return dict(refuse('No plots for this village'), pendingPlots=[])
    plots = [plot_json(p) for p in SEED['plots']
             if p['villageId'] == body['villageId'] and not taken(p['plotCode'])]
    return {'status': 'success', 'msg': 'Plots found', 'pendingPlots': plots}


def send_otp(body):
    mobile = body.get('mobNumber')
    if user_by('userMobile', mobile) is None:
        return refuse('This mobile number is not registered')
    otp = '%06d' % random.randrange(10 ** 6)
    with LOCK:
        OTPS[mobile] = otp
    print('OTP', mobile, otp, flush=True)  # in place of the SMS
    # The app keeps the text after the last "?" of msg.
    return {'status': 'success', 'msg': 'OTP sent to your mobile number?' + otp}


def verify_otp(body):
    mobile, otp = body.get('mobNumber'), body.get('otp')
    with LOCK:
        if OTPS.get(mobile) is None or OTPS[mobile] != otp:
            return dict(refuse('Invalid OTP. Please try again.'), userDetails=None)
        del OTPS[mobile]
    user = user_by('userMobile', mobile)
    details = {k: user[k] for k in ('block', 'district', 'pacs', 'userDesignation', 'userId',
                                    'userMobile', 'userName')}
    return {'status': 'success', 'msg': 'OTP verified', 'userDetails': details}


def reverted_plots(body):
    plots = [plot_json(p) for p in SEED['revertPlots']
             if p['userId'] == body.get('userId') and not taken(p['plotCode'])]
    return {'status': 'success', 'msg': 'Reverted plots', 'revertPlots': plots}


def take_action(form):
    fields, files = form
    missing = [p for p in TEXT_PARTS if p not in fields]
    if missing or 'selfieImage' not in files or not files.get('landImage'):
        return refuse('Incomplete survey: ' + ', '.join(missing or ['images']))
    codes = {p['plotCode'] for p in SEED['plots'] + SEED['revertPlots']}
    with LOCK:
        if fields['plotCode'] not in codes:
            return refuse('Unknown plot ' + fields['plotCode'])
        if taken(fields['plotCode']):
            return refuse('Survey already taken against this plot')
        SURVEYS.append(dict(fields, selfieImage=len(files['selfieImage'][0]),
                            landImage=[len(f) for f in files['landImage']]))
    return {'status': 'success', 'msg': 'Survey submitted successfully'}


POST = {'getVillageList': village_list, 'getPendingPlots': pending_plots, 'sendOtp': send_otp,
        'verifyOtp': verify_otp, 'getRevertPlots': reverted_plots, 'takeAction': take_action}
GET = {'masterData': master_data, 'seasonConfiguration': lambda _: SEED['season'],
       'surveys': lambda _: SURVEYS, 'downloads': lambda _: DOWNLOADS}


def parse_multipart(content_type, body):
    message = email.parser.BytesParser(policy=email.policy.default).parsebytes(
        b'Content-Type: ' + content_type.encode() + b'\r\n\r\n' + body)
    fields, files = {}, {}
    for part in message.iter_parts():
        name = part.get_param('name', header='content-disposition')
        if part.get_filename() is None:
            fields[name] = part.get_content()
        else:
            files.setdefault(name, []).append(part.get_payload(decode=True))
    return fields, files


class Handler(BaseHTTPRequestHandler):
    def answer(self, routes, argument=None):
        route = routes.get(self.path.rstrip('/').rsplit('/', 1)[-1])
        if route is None:
            self.send_error(404)
            return
        data = json.dumps(route(argument)).encode()
        self.send_response(200)
        self.send_header('Content-Type', 'application/json')
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        self.answer(GET)

    def do_POST(self):
        body = self.rfile.read(int(self.headers.get('Content-Length', 0)))
        content_type = self.headers.get('Content-Type', '')
        try:
            argument = (parse_multipart(content_type, body) if content_type.startswith('multipart/')
                        else json.loads(body or b'{}'))
        except ValueError:
            self.send_error(400)
            return
        self.answer(POST, argument)


if __name__ == '__main__':
    server = ThreadingHTTPServer(('127.0.0.1', int(sys.argv[1])), Handler)
    print('MobileAPI stand-in on http://127.0.0.1:%d/MobileAPI/' % server.server_port, flush=True)
    server.serve_forever()
